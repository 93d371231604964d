package app.files;

/**
 * The folder list adapter ui.filepicker.FileAdapter, under the package the shared long-click
 * listener names.
 */
public final class FileAdapter extends ui.filepicker.FileAdapter {
}
