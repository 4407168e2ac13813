package events

/** Asks the generation forms to redraw their cost hints. */
class RefreshEventAlt
