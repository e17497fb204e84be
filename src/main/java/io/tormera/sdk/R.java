package io.tormera.sdk;

public final class R {

    public static final class drawable {
        public static int baseline_check = 2131231085;
        public static int baseline_chevron_left = 2131231086;
        public static int baseline_close = 2131231087;
        public static int close = 2131231297;
        public static int info = 2131231671;
        public static int pause = 2131231976;
        public static int reward = 2131232002;
        public static int skip = 2131232027;
        public static int sound = 2131232055;
        public static int sound_off = 2131232056;

        private drawable() {
        }
    }

    public static final class plurals {
        public static int claim_rewards = 2131886082;

        private plurals() {
        }
    }

    public static final class raw {
        public static int confetti = 2131951621;
        public static int confetti_landscape = 2131951622;

        private raw() {
        }
    }

    public static final class string {
        public static int browser_no_connection = 2132017317;
        public static int claim_reward = 2132017364;
        public static int claim_reward_online = 2132017365;
        public static int claim_reward_unavailable_message = 2132017366;
        public static int claim_reward_unavailable_title = 2132017367;
        public static int claim_rewards_error_ad_showing = 2132017368;
        public static int claim_rewards_error_force_closed_by_application = 2132017369;
        public static int claim_rewards_error_force_closed_by_system = 2132017370;
        public static int claim_rewards_error_internal_error = 2132017371;
        public static int claim_rewards_error_no_connection = 2132017372;
        public static int claim_rewards_error_no_unclaimed_rewards = 2132017373;
        public static int claim_rewards_error_not_initialized = 2132017374;
        public static int close_and_lose_reward = 2132017378;
        public static int continue_watching = 2132017404;
        public static int device_type = 2132017431;
        public static int get = 2132017645;
        public static int init_error_internal_error = 2132017687;
        public static int init_error_invalid_api_key = 2132017688;
        public static int install = 2132017689;
        public static int lose_reward = 2132017711;
        public static int ok = 2132017893;
        public static int privacy_first = 2132017916;
        public static int privacy_last = 2132017917;
        public static int privacy_policy = 2132017918;
        public static int privacy_policy_link = 2132017919;
        public static int show_error_already_showing = 2132017955;
        public static int show_error_claim_reward_screen_showing = 2132017956;
        public static int show_error_error_while_showing = 2132017957;
        public static int show_error_force_closed_by_application = 2132017958;
        public static int show_error_force_closed_by_system = 2132017959;
        public static int show_error_internal_error = 2132017960;
        public static int show_error_media_file_not_found = 2132017961;
        public static int show_error_media_player_error = 2132017962;
        public static int show_error_no_ad_available = 2132017963;
        public static int show_error_not_initialized = 2132017964;
        public static int show_error_skipped = 2132017965;
        public static int watch_to_end = 2132018207;
        public static int welcome_back_online = 2132018213;

        private string() {
        }
    }

    private R() {
    }
}
