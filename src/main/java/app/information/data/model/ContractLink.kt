package app.information.data.model

/** A contract page (terms and conditions) by its address. */
class ContractLink(val url: String)
