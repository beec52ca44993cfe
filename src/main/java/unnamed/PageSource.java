package unnamed;

/**
 * Where a page update comes from; handed to {@link PageEnterParam#updateView(int, PageSource)}.
 */
public interface PageSource {
}
