package androidx.lifecycle.viewmodel.ktx;

public final class R {

    private R() {
    }

    public static final class id {

        // aapt resource value: 0x7f0a0556
        public static final int view_tree_view_model_store_owner = 0x7f0a0556;

        private id() {
        }
    }
}
