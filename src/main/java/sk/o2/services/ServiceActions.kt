package sk.o2.services

/** The service actions the service API takes, besides a service's own reset action. */
val activateServiceAction = ServiceAction("activate")

val instanceServiceAction = ServiceAction("deactivate")

val optionServiceAction = ServiceAction("modify")
