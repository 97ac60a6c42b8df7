package unnamed;

/** An API response: its status (raw), its body, and data, the decoded body. */
public final class ApiResponse {
    public final Raw raw;
    public final Object body, data;

    public ApiResponse(int code, Object body) {
        raw = new Raw(code);
        this.body = body;
        data = body;
    }

    public static final class Raw {
        public final int code;

        public Raw(int code) {
            this.code = code;
        }

        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }
    }
}
