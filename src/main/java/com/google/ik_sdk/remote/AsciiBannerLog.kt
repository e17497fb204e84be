/*
 * Supplies a constant ASCII-art banner as a lazily built log message; the lone dot lines frame the
 * art.
 */
package com.google.ik_sdk.remote

internal object AsciiBannerLog : Function0<Any> {
    /**
     * Returns the same literal on every call, so evaluating it repeatedly allocates nothing new.
     */
    override fun invoke(): Any =
      ".\n ___    _  __    ___    __  __   _____      ____    ____    _  __\n|_ _|  | |/ /   / _ \\  |  \\/  | | ____|    / ___|  |  _ \\  | |/ /\n | |   | \' /   / /_\\ \\ | |\\/| | |  _|      \\___ \\  | | | | | \' / \n | |   | . \\   |  _  | | |  | | | |___      ___) | | |_| | | . \\ \n|___|  |_|\\_\\  |_| |_| |_|  |_| |_____|    |____/  |____/  |_|\\_\\\n."
}
