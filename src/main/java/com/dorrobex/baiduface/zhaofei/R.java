package com.dorrobex.baiduface.zhaofei;

public final class R {
    public static final class drawable {
        public static final int face_mask=0x7f02000e;
    }
    public static final class id {
        public static final int liveness_face_round=0x7f0b000f;
        public static final int liveness_root_layout=0x7f0b000d;
        public static final int preview_view=0x7f0b000e;
        public static final int face_mask=0x7f0b0010;
    }
    public static final class layout {
        public static final int baiduface_login_detected=0x7f030000;
        public static final int baiduface_nouilogin_detected=0x7f030001;
    }
    public static final class raw {
        public static final int detect_face_in_en=0x7f050000;
        public static final int detect_face_in_ml=0x7f050001;
        public static final int detect_face_in_zh=0x7f050002;
        public static final int face_good_en=0x7f050003;
        public static final int face_good_ml=0x7f050004;
        public static final int face_good_zh=0x7f050005;
        public static final int liveness_eye_en=0x7f050006;
        public static final int liveness_eye_ml=0x7f050007;
        public static final int liveness_eye_zh=0x7f050008;
        public static final int liveness_head_down_en=0x7f050009;
        public static final int liveness_head_down_ml=0x7f05000a;
        public static final int liveness_head_down_zh=0x7f05000b;
        public static final int liveness_head_left_en=0x7f05000c;
        public static final int liveness_head_left_ml=0x7f05000d;
        public static final int liveness_head_left_right_en=0x7f05000e;
        public static final int liveness_head_left_right_ml=0x7f05000f;
        public static final int liveness_head_left_right_zh=0x7f050010;
        public static final int liveness_head_left_zh=0x7f050011;
        public static final int liveness_head_right_en=0x7f050012;
        public static final int liveness_head_right_ml=0x7f050013;
        public static final int liveness_head_right_zh=0x7f050014;
        public static final int liveness_head_up_en=0x7f050015;
        public static final int liveness_head_up_ml=0x7f050016;
        public static final int liveness_head_up_zh=0x7f050017;
        public static final int liveness_mouth_en=0x7f050018;
        public static final int liveness_mouth_ml=0x7f050019;
        public static final int liveness_mouth_zh=0x7f05001a;
    }
    public static final class string {
        public static final int detect_face_in=0x7f060005;
        public static final int detect_head_down=0x7f060006;
        public static final int detect_head_left=0x7f060007;
        public static final int detect_head_right=0x7f060008;
        public static final int detect_head_up=0x7f060009;
        public static final int detect_keep=0x7f06000a;
        public static final int detect_low_light=0x7f06000b;
        public static final int detect_no_face=0x7f06000c;
        public static final int detect_occ_face=0x7f06000d;
        public static final int detect_timeout=0x7f06000f;
        public static final int detect_zoom_in=0x7f060010;
        public static final int detect_zoom_out=0x7f060011;
        public static final int liveness_eye=0x7f060012;
        public static final int liveness_eye_left=0x7f060013;
        public static final int liveness_eye_right=0x7f060014;
        public static final int app_name=0x7f060001;
        public static final int detect_standard=0x7f06000e;
        public static final int liveness_good=0x7f060015;
        public static final int liveness_head_down=0x7f060016;
        public static final int liveness_head_left=0x7f060017;
        public static final int liveness_head_left_right=0x7f060018;
        public static final int liveness_head_right=0x7f060019;
        public static final int liveness_head_up=0x7f06001a;
        public static final int liveness_mouth=0x7f06001b;
    }
}
