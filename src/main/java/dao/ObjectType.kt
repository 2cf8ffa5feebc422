/*
 * Lists the kinds of object a task can point at; stored as ordinals.
 */
package dao

enum class ObjectType(value: Int) {
    MEDICINE(0),
    BLOOD_PRESSURE(1),
    DOCTOR(2)
}
