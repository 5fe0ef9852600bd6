package config

/** The settings a protocol Frame is made with; Frame reads none of them. */
interface FrameConfig
