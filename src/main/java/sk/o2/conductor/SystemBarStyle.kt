/*
 * Lists the system bar styles: light, dark or the theme default.
 */
package sk.o2.conductor

enum class SystemBarStyle {
    LIGHT, DARK, THEME_DEFAULT
}
