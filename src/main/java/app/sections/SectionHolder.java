package app.sections;

/**
 * The section the home loader is at; the loader's continuation keeps it across suspensions.
 */
public final class SectionHolder {
}
