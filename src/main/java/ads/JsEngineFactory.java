package ads;

/** Makes script engines (job 6 starts them). */
public final class JsEngineFactory
{
}
