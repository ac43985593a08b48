package androidx.lifecycle.ktx;

public final class R {

    private R() {
    }

    public static final class id {

        // aapt resource value: 0x7f0a0554
        public static final int view_tree_lifecycle_owner = 0x7f0a0554;

        private id() {
        }
    }
}
