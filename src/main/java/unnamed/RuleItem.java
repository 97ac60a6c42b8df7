package unnamed;

import java.io.Serializable;

/** One card of the rules game: a Media row (TypeID 14 rule example, 16 exception). */
public class RuleItem implements Serializable {

    public int mediaId;
    public int parentMediaId;
    public int typeId;
    public String text;

    public RuleItem(int mediaId, int parentMediaId, int typeId, String text) {
        this.mediaId = mediaId;
        this.parentMediaId = parentMediaId;
        this.typeId = typeId;
        this.text = text;
    }
}
