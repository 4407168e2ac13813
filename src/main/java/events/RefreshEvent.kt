package events

/** Posted when the configs were loaded again; screens redraw their cost hints. */
class RefreshEvent
