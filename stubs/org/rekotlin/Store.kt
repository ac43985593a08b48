// Replacement for ReKotlin (org.rekotlin), which no registry here serves: a store that runs each
// dispatched action through the middleware chain, in the order given, then the reducer, then
// hands each subscriber its selected sub-state. Only what the app calls.
package org.rekotlin

interface Action

interface StateType

typealias DispatchFunction = (Action) -> Unit

typealias Middleware<State> = (DispatchFunction, () -> State?) -> (DispatchFunction) -> DispatchFunction

typealias Reducer<State> = (action: Action, state: State?) -> State

interface StoreSubscriber<State> {
    fun newState(state: State)
}

class Subscription<State> internal constructor(private val transform: (Any?) -> Any?, private val repeats: Boolean) {
    private var last: Any? = NONE

    @Suppress("UNCHECKED_CAST")
    fun <Substate> select(selector: (State) -> Substate): Subscription<Substate> =
        Subscription({ selector(transform(it) as State) }, repeats)

    fun skipRepeats(): Subscription<State> = Subscription(transform, false)

    /** The selected value of [root], or NONE when it repeats the last one and repeats are skipped. */
    internal fun selectFrom(root: Any?): Any? {
        val value = transform(root)
        if (!repeats && last != NONE && last == value) return NONE
        last = value
        return value
    }

    internal companion object {
        val NONE = Any()
    }
}

class Store<State : StateType>(
    private val reducer: Reducer<State>,
    state: State?,
    middleware: List<Middleware<State>> = emptyList()
) {
    private val subscriptions = mutableListOf<Pair<StoreSubscriber<*>, Subscription<*>>>()

    /**
     * With no initial state the reducer runs directly on the private Init action and middleware
     * never sees it, while ReKotlin dispatches its own init action through the chain.
     */
    var state: State = state ?: reducer(Init, null)
        private set

    private val dispatchFunction: DispatchFunction = middleware.reversed().fold({ action: Action -> reduce(action) }) {
        next, mw -> mw({ dispatch(it) }, { this.state })(next)
    }

    fun dispatch(action: Action) = dispatchFunction(action)

    /**
     * An action dispatched from a subscriber runs nested inside this call, while ReKotlin throws
     * when an action is dispatched during another's processing.
     */
    private fun reduce(action: Action) {
        val current = synchronized(this) {
            state = reducer(action, state)
            state
        }
        subscriptions.toList().forEach { (subscriber, subscription) -> notify(subscriber, subscription, current) }
    }

    fun <S : StoreSubscriber<State>> subscribe(subscriber: S) =
        subscribe(subscriber) { it }

    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(
        subscriber: S,
        transform: ((Subscription<State>) -> Subscription<SelectedState>)?
    ) {
        unsubscribe(subscriber)
        val root = Subscription<State>({ it }, true)
        val subscription = transform?.invoke(root) ?: root
        subscriptions.add(subscriber to subscription)
        notify(subscriber, subscription, state)
    }

    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        subscriptions.removeAll { it.first === subscriber }
    }

    @Suppress("UNCHECKED_CAST")
    private fun notify(subscriber: StoreSubscriber<*>, subscription: Subscription<*>, root: State) {
        val value = subscription.selectFrom(root)
        if (value !== Subscription.NONE) (subscriber as StoreSubscriber<Any?>).newState(value)
    }

    private object Init : Action
}
