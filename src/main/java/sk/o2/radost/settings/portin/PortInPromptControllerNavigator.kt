package sk.o2.radost.settings.portin

/*
 * Navigation events for the screen
 */
interface PortInPromptControllerNavigator
