/*
 * Lets any Conductor Controller read the ControllerRegistry from BaseGraph, fetched through Graphs
 * on every access.
 */
@file:JvmName("ControllerExtKt")
@file:JvmMultifileClass

package sk.o2.radost.base.ui

import com.bluelinelabs.conductor.Controller
import sk.o2.base.di.Graphs
import sk.o2.radost.base.ControllerRegistry
import sk.o2.radost.base.di.BaseGraph

val Controller.controllerRegistry: ControllerRegistry
	get() = Graphs.get(BaseGraph::class).controllerRegistry
