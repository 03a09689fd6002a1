package app.model2

/** A WhatsApp notification setting as the server codes it: "NOTSET", "ON" or "OFF". */
enum class NotificationStatus { NotSet, On, Off }
