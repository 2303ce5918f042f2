/*
 * Wraps four definition functions in Koin modules, passing each the module receiver to register
 * into.
 */
package com.valriza.pocketpay.di

import org.koin.dsl.module

val swapModule = module { swapModuleDefinition(this) }

val dispatcherModule = module { dispatcherModuleDefinition(this) }

val useCasesModule = module { useCasesModuleDefinition(this) }

val userModule = module { userModuleDefinition(this) }
