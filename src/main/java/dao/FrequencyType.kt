/*
 * Lists the frequency kinds; each string matches what FrequencyTypeConverter stores.
 */
package dao

enum class FrequencyType(value: String) {
    TIMES_OF_A_DAY("times_of_a_day"),
    EVERY_X_HOURS("every_x_hours"),
    EVERY_X_DAYS("every_x_days"),
    WEEK("week")
}
