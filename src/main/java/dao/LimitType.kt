/*
 * Lists the limit kinds; each string matches what LimitTypeConverter stores.
 */
package dao

enum class LimitType(value: String) {
    LIMITED("limited"),
    UNLIMITED("unlimited")
}
