package sk.o2.base.view

/**
 * Marker for a class that holds the views of one inflated layout, looked up once when the view is
 * created.
 */
interface ViewBinding
