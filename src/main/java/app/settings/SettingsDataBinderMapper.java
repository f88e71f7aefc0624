package app.settings;

/**
 * Data binding mapper of the settings module, which has no layouts in this app.
 */
public class SettingsDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
