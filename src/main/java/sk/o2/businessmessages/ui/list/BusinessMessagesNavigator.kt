package sk.o2.businessmessages.ui.list

/** What the messages list's view model reaches its controller as (BusinessMessagesController). */
interface BusinessMessagesNavigator
