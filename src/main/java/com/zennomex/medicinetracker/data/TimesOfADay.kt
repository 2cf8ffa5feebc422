package com.zennomex.medicinetracker.data

/**
 * The times a medicine is taken, each written as hour * 100 + minute ("905" is 9:05).
 * TimesOfADayConverter stores them in one text column.
 */
data class TimesOfADay(val times: List<String>)
