/*
 * Three roaming types as plain constants carrying no extra data.
 */
package sk.o2.services

enum class RoamingType { ALL, RESET_ADD, NONE }
