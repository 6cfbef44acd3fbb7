package com.sellanor.puparazzi

/**
 * Shared enum for medal point thresholds
 * This ensures consistent medal handling across the app
 */
enum class MedalThreshold(val points: Int, val drawableResId: Int, val stringResId: Int) {
    BRONZE(10, R.drawable.bronze_medal, R.string.bronze_medal),
    SILVER(25, R.drawable.silver_medal, R.string.silver_medal),
    GOLD(40, R.drawable.gold_medal, R.string.gold_medal);
    
    companion object {
        /**
         * Check if a given point value matches a medal threshold
         */
        fun isMatch(value: Int): Boolean {
            // Exact equality, not a minimum: only 10, 25 or 40 points count, so 26 matches
            // nothing.
            return entries.any { it.points == value }
        }
        
        /**
         * Get medal threshold from points value, null if no match
         */
        fun fromPoints(points: Int): MedalThreshold? {
            // 25 gives SILVER, but 30 gives null rather than the highest medal passed.
            return entries.find { it.points == points }
        }
    }
}
