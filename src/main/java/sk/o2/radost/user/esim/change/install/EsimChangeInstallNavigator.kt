/*
 * Empty marker interface that the installation controller implements.
 */
package sk.o2.radost.user.esim.change.install

interface EsimChangeInstallNavigator
