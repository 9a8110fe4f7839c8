// A small working replacement of a class of the maker's library: a scope.
package com.google.android.gms.common.api;

/**
 * Carries no scope string, unlike the library's Scope, which is built from one.
 */
public final class Scope
{
}
