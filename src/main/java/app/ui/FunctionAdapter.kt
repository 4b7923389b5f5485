/*
 * Wraps one ActionFunction so it can serve as a SuccessListener, FailureListener and
 * ConversationItemClickListener at once. Every callback casts function to ActionFunction and calls
 * it with the incoming argument: accept drops the return value, apply hands it back, and test
 * reads it as a Boolean. The type value is stored but does not change what any callback does,
 * since each of its branches makes the same call.
 */
package app.ui

import functions.ActionFunction
import a9.ConversationItemClickListener
import a9.FailureListener
import a9.SuccessListener

/**
 * Adapts a single function to the accept/apply/test callbacks; [type] tells the call sites apart.
 */
class FunctionAdapter(val type: Int, val function: ActionFunction) : SuccessListener, FailureListener,
    ConversationItemClickListener {
    /**
     * The function's return value is dropped, whichever branch runs.
     */
    override fun accept(t: Any?) {

        when (type) {
            1 -> {
                (function as ActionFunction)(t)
            }
            5 -> {
                ((function) as ActionFunction)(t)
            }
            7 -> {
                ((function) as ActionFunction)(t)
            }
            9 -> {
                ((function) as ActionFunction)(t)
            }
            10 -> {
                ((function) as ActionFunction)(t)
            }
            11 -> {
                ((function) as ActionFunction)(t)
            }
            15 -> {
                ((function) as ActionFunction)(t)
            }
            16 -> {
                ((function) as ActionFunction)(t)
            }

            19 -> {
                ((function) as ActionFunction)(t)
            }
            21 -> {
                ((function) as ActionFunction)(t)
            }
            23 -> {
                ((function) as ActionFunction)(t)
            }
            24 -> {
                ((function) as ActionFunction)(t)
            }
            25 -> {
                ((function) as ActionFunction)(t)
            }
            27 -> {
                ((function) as ActionFunction)(t)
            }
            else -> {
                ((function) as ActionFunction)(t)
            }
        }
    }

    /**
     * The function's result is returned as is, null included; for example, a function returning 3
     * makes apply return 3.
     */
    override fun apply(t: Any?): Any? {
        when (type) {
            2 -> {
                val action = function as ActionFunction
                return action(t)
            }
            3 -> {
                val action = function as ActionFunction
                return action(t)
            }

            12 -> {
                val action = function as ActionFunction
                return action(t)
            }
            17 -> {
                val action = function as ActionFunction
                return action(t)
            }
            20 -> {
                val action = function as ActionFunction
                return action(t)
            }
            else -> {
                val action = function as ActionFunction
                return action(t)
            }
        }

    }

    /**
     * A null or non-Boolean result makes the as Boolean cast throw, so the function must return
     * true or false here.
     */
    override fun test(t: Any?): Boolean {
        return (((function) as ActionFunction)(t)) as Boolean
    }
}
