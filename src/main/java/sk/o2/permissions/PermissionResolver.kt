/*
 * Declares the PermissionResolver type, which has no members and is implemented by
 * PermissionResolverImpl.
 */
package sk.o2.permissions

interface PermissionResolver
