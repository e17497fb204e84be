/*
 * Maps an AdInstance to its id wherever an (AdInstance) -> Any? function is expected.
 */
package io.tormera.sdk

object ValueSelector : (AdInstance) -> Any? {

    override fun invoke(value: AdInstance): Any = value.id
}
