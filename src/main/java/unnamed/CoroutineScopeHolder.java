package unnamed;

public final class CoroutineScopeHolder {
    /**
     * One handler instance is shared by every holder.
     */
    public static final ErrorHandlerElement CONTEXT = new ErrorHandlerElement(HandlerLambdas.ERROR_HANDLER);
    public final VariantHolder source;
    public final ScopeRef scope;

    public CoroutineScopeHolder(VariantHolder source) {
        this.source = source;
        DispatcherBase dispatcher = DispatcherHolder.DEFAULT;
        ErrorHandlerElement handler = CONTEXT;
        handler.getClass();
        // Each holder gets its own scope from the shared handler, the default dispatcher and a new
        // SupervisorTask.
        this.scope = Common.createScope(ContextUtils.combine(handler, dispatcher).plus(EmptyContext.INSTANCE).plus(new SupervisorTask(null)));
    }
}
