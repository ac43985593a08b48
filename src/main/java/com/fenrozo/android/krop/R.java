package com.fenrozo.android.krop;

public final class R {

    private R() {
    }

    public static final class id {

        // aapt resource value: 0x7f0a035f
        public static final int oval = 0x7f0a035f;

        // aapt resource value: 0x7f0a038e
        public static final int rect = 0x7f0a038e;

        private id() {
        }
    }

    public static final class styleable {
        public static final int KropView_krop_aspectX = 0x00000000;
        public static final int KropView_krop_aspectY = 0x00000001;
        public static final int KropView_krop_offset = 0x00000002;
        public static final int KropView_krop_overlayColor = 0x00000003;
        public static final int KropView_krop_shape = 0x00000004;

        // aapt resource value: { 0x7f0401f6,0x7f0401f7,0x7f0401f8,0x7f0401f9,0x7f0401fa }
        public static final int[] KropView = {0x7f0401f6, 0x7f0401f7, 0x7f0401f8, 0x7f0401f9, 0x7f0401fa};

        private styleable() {
        }
    }

    public static final class attr {

        // aapt resource value: 0x7f0401f6
        public static final int krop_aspectX = 0x7f0401f6;

        // aapt resource value: 0x7f0401f7
        public static final int krop_aspectY = 0x7f0401f7;

        // aapt resource value: 0x7f0401f8
        public static final int krop_offset = 0x7f0401f8;

        // aapt resource value: 0x7f0401f9
        public static final int krop_overlayColor = 0x7f0401f9;

        // aapt resource value: 0x7f0401fa
        public static final int krop_shape = 0x7f0401fa;

        private attr() {
        }
    }
}
