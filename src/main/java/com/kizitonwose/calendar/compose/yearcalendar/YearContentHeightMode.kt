package com.kizitonwose.calendar.compose.yearcalendar

/**
 * Determines how the height of the year calendar content is laid out.
 */
public enum class YearContentHeightMode {
    Wrap,

    Fill,

    Stretch;
}
