/*
 * Empty class with no properties, so its instances carry no data.
 */
package com.selrivel.app.data.model

class DirectDebitDisable()
