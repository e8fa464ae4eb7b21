package com.huawei.android.hms.base;

public final class R {

    private R(){}

    public static final class color{

        private color(){}

        public static final int emui_color_gray_1=0x7f05005e;
        public static final int emui_color_gray_10=0x7f05005f;
        public static final int emui_color_gray_7=0x7f050060;
    }

    public static final class id{

        private id(){}

        public static final int enable_service_text=0x7f0800ae;
    }

    public static final class layout{

        private layout(){}

        public static final int activity_endisable_service=0x7f0b001c;
    }

    public static final class string{

        private string(){}

        public static final int hms_apk_not_installed_hints=0x7f0e00c7;
        public static final int hms_bindfaildlg_message=0x7f0e00c8;
        public static final int hms_bindfaildlg_title=0x7f0e00c9;
        public static final int hms_confirm=0x7f0e00cf;
        public static final int hms_is_spoof=0x7f0e00dc;
        public static final int hms_spoof_hints=0x7f0e00de;
    }

    public static final class style{

        private style(){}

        public static final int Base_Translucent=0x7f0f00dc;
    }
}
