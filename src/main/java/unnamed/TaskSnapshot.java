package unnamed;

import java.util.HashMap;

/** A remote record's fields by name, e.g. "last_change" as a ChangeTimestamp. */
public final class TaskSnapshot extends HashMap<String, Object> {
}
