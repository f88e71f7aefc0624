/*
 * Gathers the events module's seven layout ids, covering dialogs, screens and list rows, under
 * stable names for code outside that module.
 */
package app.ui.events;

/**
 * Layout resource ids of the events module.
 */
public final class EventsLayoutIds {
    public static final int dialog_fragment_offline_event_hint = app.ui.events.R.layout.dialog_fragment_offline_event_hint;
    public static final int fragment_create_event = app.ui.events.R.layout.fragment_create_event;
    public static final int fragment_event_detail = app.ui.events.R.layout.fragment_event_detail;
    public static final int fragment_events = app.ui.events.R.layout.fragment_events;
    /**
     * Each constant only copies the R value, so the ids stay whatever the events module's
     * resources assign.
     */
    public static final int view_holder_comment_update = app.ui.events.R.layout.view_holder_comment_update;
    public static final int view_holder_event = app.ui.events.R.layout.view_holder_event;
    public static final int view_holder_photo = app.ui.events.R.layout.view_holder_photo;
}
