/*
 * Lists service states together with their banner text.
 */
package app.status

/** The state of a backend service that a page depends on, as its status banner shows it. */
enum class ServiceState(val message: String) {
    /**
     * This is the only state, and its text is shown as it stands.
     */
    API_UNAVAILABLE("接口暂不可用，以下为示例数据"),
}
