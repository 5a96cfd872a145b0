package com.example.light1;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050003;
        public static final int padding_large=0x7f050002;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050000;
    }
    public static final class drawable {
        public static final int a_bg=0x7f020000;
        public static final int about1=0x7f020001;
        public static final int astar=0x7f020002;
        public static final int astar1=0x7f020003;
        public static final int astar2=0x7f020004;
        public static final int back=0x7f020005;
        public static final int ball=0x7f020006;
        public static final int bar=0x7f020007;
        public static final int bg=0x7f020008;
        public static final int bg_0=0x7f020009;
        public static final int bg_1=0x7f02000a;
        public static final int bg_2=0x7f02000b;
        public static final int bg_3=0x7f02000c;
        public static final int bg_4=0x7f02000d;
        public static final int btn_001=0x7f02000e;
        public static final int cancel=0x7f02000f;
        public static final int daoju1=0x7f020010;
        public static final int dialog_bg=0x7f020011;
        public static final int dialog_btn=0x7f020012;
        public static final int egame_blue_button_normal=0x7f020013;
        public static final int egame_blue_button_press=0x7f020014;
        public static final int egame_close_button_normal=0x7f020015;
        public static final int egame_close_button_press=0x7f020016;
        public static final int egame_fee_btn_close_selector=0x7f020017;
        public static final int egame_fee_btn_selector=0x7f020018;
        public static final int egame_icon_arrow=0x7f020019;
        public static final int egame_logo_icon=0x7f02001a;
        public static final int exit_0=0x7f02001b;
        public static final int exit_1=0x7f02001c;
        public static final int exit_2=0x7f02001d;
        public static final int exit_3=0x7f02001e;
        public static final int exit_4=0x7f02001f;
        public static final int fail=0x7f020020;
        public static final int finger=0x7f020021;
        public static final int fire=0x7f020022;
        public static final int g_bg=0x7f020023;
        public static final int g_pause=0x7f020024;
        public static final int g_reset=0x7f020025;
        public static final int grossini_dance_04=0x7f020026;
        public static final int grossini_dance_05=0x7f020027;
        public static final int grossini_dance_09=0x7f020028;
        public static final int gz_0=0x7f020029;
        public static final int gz_1=0x7f02002a;
        public static final int gz_2=0x7f02002b;
        public static final int gz_3=0x7f02002c;
        public static final int gz_4=0x7f02002d;
        public static final int hand=0x7f02002e;
        public static final int help_bg=0x7f02002f;
        public static final int i_back_m=0x7f020030;
        public static final int i_continue=0x7f020031;
        public static final int i_help=0x7f020032;
        public static final int ic_action_search=0x7f020033;
        public static final int ic_launcher=0x7f020034;
        public static final int jia=0x7f020035;
        public static final int jiazicao1=0x7f020036;
        public static final int joystick_rocker=0x7f020037;
        public static final int level=0x7f020038;
        public static final int level_1=0x7f020039;
        public static final int level_2=0x7f02003a;
        public static final int level_3=0x7f02003b;
        public static final int level_4=0x7f02003c;
        public static final int level_5=0x7f02003d;
        public static final int logo=0x7f02003e;
        public static final int logo_1=0x7f02003f;
        public static final int logo_2=0x7f020040;
        public static final int m_exit=0x7f020041;
        public static final int m_help1=0x7f020042;
        public static final int m_music_off=0x7f020043;
        public static final int m_music_on=0x7f020044;
        public static final int m_paihang1=0x7f020045;
        public static final int menu_001=0x7f020046;
        public static final int move=0x7f020047;
        public static final int new_player_2=0x7f020048;
        public static final int next=0x7f020049;
        public static final int number=0x7f02004a;
        public static final int over=0x7f02004b;
        public static final int pa=0x7f02004c;
        public static final int pause_bg=0x7f02004d;
        public static final int player=0x7f02004e;
        public static final int pop_up_box_bg=0x7f02004f;
        public static final int r1=0x7f020050;
        public static final int r_1_down_idle=0x7f020051;
        public static final int r_1_down_run=0x7f020052;
        public static final int r_1_left_idle=0x7f020053;
        public static final int r_1_left_run=0x7f020054;
        public static final int r_1_right_idle=0x7f020055;
        public static final int r_1_right_run=0x7f020056;
        public static final int r_1_rost=0x7f020057;
        public static final int r_1_up_idle=0x7f020058;
        public static final int r_1_up_run=0x7f020059;
        public static final int r_1_win=0x7f02005a;
        public static final int r_2_down_idle=0x7f02005b;
        public static final int r_2_down_run=0x7f02005c;
        public static final int r_2_left_idle=0x7f02005d;
        public static final int r_2_left_run=0x7f02005e;
        public static final int r_2_right_idle=0x7f02005f;
        public static final int r_2_right_run=0x7f020060;
        public static final int r_2_up_idle=0x7f020061;
        public static final int r_2_up_run=0x7f020062;
        public static final int r_3_down_idle=0x7f020063;
        public static final int r_3_down_run=0x7f020064;
        public static final int r_3_left_idle=0x7f020065;
        public static final int r_3_left_run=0x7f020066;
        public static final int r_3_over=0x7f020067;
        public static final int r_3_right_idle=0x7f020068;
        public static final int r_3_right_run=0x7f020069;
        public static final int r_3_up_idle=0x7f02006a;
        public static final int r_3_up_run=0x7f02006b;
        public static final int r_3_win=0x7f02006c;
        public static final int s00=0x7f02006d;
        public static final int s01=0x7f02006e;
        public static final int s02=0x7f02006f;
        public static final int shop_bg=0x7f020070;
        public static final int shop_ui=0x7f020071;
        public static final int shoping=0x7f020072;
        public static final int snow1=0x7f020073;
        public static final int sure=0x7f020074;
        public static final int t_0=0x7f020075;
        public static final int thumb=0x7f020076;
        public static final int tile11=0x7f020077;
        public static final int tile12=0x7f020078;
        public static final int w_1=0x7f020079;
        public static final int w_2=0x7f02007a;
        public static final int w_back=0x7f02007b;
        public static final int w_backmenu=0x7f02007c;
        public static final int w_reset=0x7f02007d;
        public static final int win=0x7f02007e;
        public static final int win_bg=0x7f02007f;
        public static final int win_last=0x7f020080;
        public static final int z_0=0x7f020081;
        public static final int z_1=0x7f020082;
        public static final int z_10=0x7f020083;
        public static final int z_11=0x7f020084;
        public static final int z_12=0x7f020085;
        public static final int z_13=0x7f020086;
        public static final int z_14=0x7f020087;
        public static final int z_15=0x7f020088;
        public static final int z_16=0x7f020089;
        public static final int z_17=0x7f02008a;
        public static final int z_18=0x7f02008b;
        public static final int z_2=0x7f02008c;
        public static final int z_3=0x7f02008d;
        public static final int z_4=0x7f02008e;
        public static final int z_5=0x7f02008f;
        public static final int z_6=0x7f020090;
        public static final int z_7=0x7f020091;
        public static final int z_8=0x7f020092;
        public static final int z_9=0x7f020093;
    }
    public static final class id {
        public static final int close=0x7f090001;
        public static final int footer=0x7f090011;
        public static final int line=0x7f090010;
        public static final int menu_settings=0x7f090012;
        public static final int one_btn=0x7f090007;
        public static final int one_layout=0x7f090002;
        public static final int one_text1=0x7f090003;
        public static final int one_text2=0x7f090004;
        public static final int one_text3=0x7f090005;
        public static final int one_text4=0x7f090006;
        public static final int three_btn=0x7f09000f;
        public static final int three_layout=0x7f09000d;
        public static final int three_text=0x7f09000e;
        public static final int title=0x7f090000;
        public static final int two_btn1=0x7f09000b;
        public static final int two_btn2=0x7f09000c;
        public static final int two_layout=0x7f090008;
        public static final int two_text1=0x7f090009;
        public static final int two_text2=0x7f09000a;
    }
    public static final class layout {
        public static final int egame_fee_layout=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;
    }
    public static final class raw {
        public static final int bg_ogg=0x7f040000;
        public static final int bj=0x7f040001;
        public static final int effect_ogg_mono=0x7f040002;
        public static final int gm_0=0x7f040003;
        public static final int gm_1=0x7f040004;
        public static final int gm_2=0x7f040005;
        public static final int gm_3=0x7f040006;
        public static final int gm_4=0x7f040007;
        public static final int memu_bm=0x7f040008;
        public static final int pa=0x7f040009;
        public static final int pass=0x7f04000a;
        public static final int role=0x7f04000b;
        public static final int role1=0x7f04000c;
        public static final int role3=0x7f04000d;
        public static final int shuxing_up=0x7f04000e;
        public static final int zjh=0x7f04000f;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int title_activity_main=0x7f060003;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
