/*
 * Custom Dagger scope: a binding marked with it has one instance per component that carries this
 * scope.
 */
package com.melrevia.injection.scope

import javax.inject.Scope

@Scope
@Retention
annotation class ActivityScope
