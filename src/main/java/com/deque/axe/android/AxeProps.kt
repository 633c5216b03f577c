package com.deque.axe.android

/** What a rule worked out about one view, by name. */
class AxeProps : HashMap<String, Any>()
