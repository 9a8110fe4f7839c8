package measurement;

/** The config source. */
public interface ConfigProvider
{
}
