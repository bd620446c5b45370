package com.galvemex.sonovamobilesdk_library;

public final class R {
    private R() {}

    public static final class bool {
        private bool() {}

        public static final int hd_advertises_name = 2131034118;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2132017317;
        public static final int hd_classic_mac_address_left = 2132017801;
        public static final int hd_classic_mac_address_right = 2132017802;
        public static final int hd_remote_access_port = 2132017803;
        public static final int hd_remote_access_server = 2132017804;
        public static final int hd_serial_number_left = 2132017805;
        public static final int hd_serial_number_right = 2132017806;
        public static final int mobileinfodata_version;
        public static final int galvemex_mobile_sdk_app_name = 2132018172;

        static {
            mobileinfodata_version = 2132017946;
        }
    }
}
