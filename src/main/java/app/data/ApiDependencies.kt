/*
 * Wraps a single Gson instance as a shared dependency.
 */
package app.data

import com.google.gson.Gson

class ApiDependencies(val gson: Gson)
