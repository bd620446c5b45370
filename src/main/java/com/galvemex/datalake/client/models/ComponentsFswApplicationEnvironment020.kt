package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The environment when the data was generated.
 */
@Serializable
public data class ComponentsFswApplicationEnvironment020(
  /**
   * The country where the app was running.
   */
  @SerialName("Country")
  public val country: String,
  /**
   * The language code.
   */
  @SerialName("Language")
  public val language: String,
  /**
   * The application name.
   */
  @SerialName("Application")
  public val application: String,
  /**
   * The app version.
   */
  @SerialName("ApplicationVersion")
  public val applicationVersion: String,
  /**
   * The app revision.
   */
  @SerialName("ApplicationRevision")
  public val applicationRevision: String,
  /**
   * The brand.
   */
  @SerialName("AppBrand")
  public val appBrand: String,
  /**
   * The distributor or vendor.
   */
  @SerialName("Distributor")
  public val distributor: String,
  @SerialName("RunningMode")
  public val runningMode: RunningMode,
  /**
   * The Noah version.
   */
  @SerialName("NoahVersion")
  public val noahVersion: String? = null,
  /**
   * The app's product catalog version.
   */
  @SerialName("ProductCatalogVersion")
  public val productCatalogVersion: String? = null,
  /**
   * The app's media pack version.
   */
  @SerialName("MediaVersion")
  public val mediaVersion: String? = null,
  /**
   * The app's sound pack version.
   */
  @SerialName("SoundVersion")
  public val soundVersion: String? = null,
) {
  /**
   * The running mode of the app.
   *
   * Values: Standalone,Noah
   */
  @Serializable
  public enum class RunningMode(
    public val value: String,
  ) {
    @SerialName(value = "Standalone")
    Standalone("Standalone"),
    /**
     * Decoding fails on any RunningMode string other than these two, because no fallback value or
     * ignore-unknown handling is declared for this enum.
     */
    @SerialName(value = "Noah")
    Noah("Noah"),
  }
}
