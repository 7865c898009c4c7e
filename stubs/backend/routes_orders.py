# Stand-in for the app's REST backend (not available): retailer orders (RetailSales, RetailSalesLine and
# their status lists), stock returns (StockReturn, StockReturnlines), products and inventories of dealers
# and retailers, the retailer's dealer picker, GetAttachments, and the dealer's own screens (Dealer orders,
# DealerInvoice shipments, DealerInventPaintsPrime) as MainInterface calls them.
# Every reply is computed from core.STATE; POST/PUT/DELETE change it.
#
# An order moves through three approvals, each "Pending"/"Approved"/"Rejected" (values from the seed's
# status_lists): order approval (ASE/ASP or the retailer) -> dealer approval -> receival approval (the
# retailer or ASE records received quantities). Its status text is derived from them:
#   "Order Approval Pending", "Order Rejected", "Dealer Approval Pending", "Dealer Rejected",
#   "Recieval Approval Pending" (sic), "Recieval Rejected", "Order Complete".
# A PUT RetailSales applies only the value of the approval the order is waiting for.
# Inventory: a dealer's stock is its products' seed inhandQty less what completed orders delivered; a
# retailer's is its seed retailer_inventory plus completed deliveries less its end-customer sales.

from core import (STATE, DATE_FORMAT, HttpError, route, new_guid, now, sent_date, to_num, find, find_one, find_or_404,
                  user, order_lines_of, order_qty_amount, attachments_of, attachment_json, store_attachments_from,
                  newest_first, next_id, qparam, json_body, as_text, reply_msg)

PENDING, APPROVED, REJECTED = "Pending", "Approved", "Rejected"
STAGES = (("OrderApproval", "orderapprovalVal", "OrderApprovalStatusRetailer", "Order Approval Pending", "Order Rejected"),
          ("DealerApproval", "dealerapprovalVal", "DealerApprovalStatusforRetailer", "Dealer Approval Pending", "Dealer Rejected"),
          ("ReceivalApproval", "receivalapprovalVal", "RecievalApprovalStatusRetailer", "Recieval Approval Pending", "Recieval Rejected"))
COMPLETE = "Order Complete"
# salessourceVal the create screens send: CreateRetailerOrderActivity 100000000, ASECreateRetailerSaleActivity 100000001.
SALES_SOURCES = {100000000: "Retailer", 100000001: "ASE"}
# salesDate as they send it: both "dd-MM-yyyy HH:mm:ss" at first; CreateRetailerOrderActivity's date and
# time pickers make it year-first with a literal T and a trailing S' ("2026-03-07T09:05:00S'").
SALES_DATE_FORMS = (DATE_FORMAT, "%Y-%m-%dT%H:%M:%SS'")
# StockReturn statuscode values (ASECreateStockReturnActivity sends 100000002 for a new return).
STOCK_STATUSES = {100000000: APPROVED, 100000001: REJECTED, 100000002: PENDING}


def _fmt(n):
    return ("%.2f" % n).rstrip("0").rstrip(".") or "0"


def _same(a, b):
    return (a or "").lower() == (b or "").lower()


def _atts(owner):
    return [attachment_json(a) for a in attachments_of(owner)]


def _retailer_name(guid):
    return (find_one("retailers", RetailerGuid=guid or "") or {}).get("CustomerName")


def _dealer_name(guid):
    return (find_one("dealers", DealerGuid=guid or "") or {}).get("DealerName")


def _product(pid, dealer=None):
    return (dealer and find_one("products", prod_ProdCategoriedIds=pid or "", DealerGuid=dealer)) \
        or find_one("products", prod_ProdCategoriedIds=pid or "") or {}


def _uom_name(uom_id, product):
    return (find_one("uoms", UOMId=uom_id or "") or {}).get("UOMName") or product.get("UOM")


def _qty(v, what="Quantity"):
    s = as_text(v)
    try:
        if float(s) < 0:
            raise ValueError
    except ValueError:
        raise HttpError(400, "Invalid %s %r" % (what, v))
    return s


# ---------------------------------------------------------------- order approvals and status

def _options(list_name):
    return STATE.get("status_lists", {}).get(list_name, [])


def _option_text(list_name, val):
    for name in (list_name, "DealerApprovalStatusforRetailer"):  # the screens send values of the latter list
        for o in _options(name):
            if as_text(o.get("optionsetvalue")) == as_text(val):
                return o.get("optionsetText")
    return None


def _option_value(list_name, text):
    for o in _options(list_name):
        if o.get("optionsetText") == text:
            return o.get("optionsetvalue")
    return None


def _approvals(o):
    """The three approval texts of an order; seed orders carry only a status, so they are derived from it."""
    if "OrderApproval" not in o:
        st = o.get("Status")
        a = [APPROVED, APPROVED, APPROVED]
        for i, stage in enumerate(STAGES):
            if st == stage[3]:
                a[i:] = [PENDING] * (3 - i)
                break
            if st == stage[4]:
                a[i] = REJECTED
                a[i + 1:] = [PENDING] * (2 - i)
                break
        o["OrderApproval"], o["DealerApproval"], o["ReceivalApproval"] = a
    return [o[s[0]] for s in STAGES]


def _status_of(o):
    for stage, text in zip(STAGES, _approvals(o)):
        if text == REJECTED:
            return stage[4]
        if text != APPROVED:
            return stage[3]
    return COMPLETE


def _order(guid):
    return find_or_404("order", "orders", RetailSaleGuid=guid)


def _received(o):
    qty = amount = 0.0
    for line in order_lines_of(o["RetailSaleGuid"]):
        q = to_num(line.get("ReceivedQuantity"))
        qty += q
        amount += q * to_num(_product(line.get("Prod_ProdCatNameId"), o.get("DealerGuid")).get("Price"))
    return qty, amount


def _order_json(req, o):
    qty, amount = order_qty_amount(o)
    r_qty, r_amount = _received(o)
    creator = user(o.get("UserGuid")) or {}
    field = creator.get("Type") in ("ASE", "ASP")
    source = o.get("SalesSource") or (100000000 if creator.get("Type") == "Retailer" else 100000001)
    out = {"retailsalesid": o.get("RetailSaleId"), "statuscode": o.get("Status"),
           "retailsalesguid": o["RetailSaleGuid"], "orderdescription": o.get("Description", ""),
           "dealercomments": o.get("DealerComments", ""),
           "expectedQty": _fmt(qty), "expectedAmnt": _fmt(amount),
           "actualQty": _fmt(r_qty), "actualAmnt": _fmt(r_amount),
           "expectedIncentive": _fmt(amount * to_num(creator.get("IncentivePercent")) / 100.0),
           "salessource": SALES_SOURCES.get(source, ""), "salessourceVal": source,
           "dealer": _dealer_name(o.get("DealerGuid")), "dealerId": o.get("DealerGuid"),
           "retailer": _retailer_name(o.get("RetailerGuid")), "retailerid": o.get("RetailerGuid"),
           "aseasp": creator.get("Name") if field else None, "aseaspid": o.get("UserGuid") if field else None,
           "salesDate": o.get("SalesDate") or o.get("CreatedOn"),
           "Attachments": _atts(o["RetailSaleGuid"])}
    for (key, _, lst, _, _), text in zip(STAGES, _approvals(o)):
        out[key.lower()] = text
        out[key.lower() + "Val"] = as_text(_option_value(lst, text))
    return out


def _product_fields(line, dealer_guid):
    """The product part of an order or stock-return line, as the app's line models read it."""
    p = _product(line.get("Prod_ProdCatNameId"), dealer_guid)
    return {"Prod_ProdCatName": p.get("Name"), "Prod_ProdCatNameId": line.get("Prod_ProdCatNameId"),
            "Categorytype": line.get("Categorytype") or p.get("Categorytype"),
            "ReceivedQuantity": line.get("ReceivedQuantity"),
            "UOMId": line.get("UOMId"), "UOM": _uom_name(line.get("UOMId"), p)}


def _line_json(line, o):
    out = _product_fields(line, o.get("DealerGuid"))
    out.update({"RetailSalesLineguid": line["RetailSalesLineguid"], "RetailSalesHeaderguid": line["RetailSaleGuid"],
                "Quantity": line.get("Quantity")})
    return out


# ---------------------------------------------------------------- RetailSales

@route("GET", "RetailSales")
def get_retail_sales(req):
    guid = qparam(req, "retailsaleguid")
    if guid is not None:
        return [_order_json(req, _order(guid))]
    uid, typ = qparam(req, "userGuid"), as_text(qparam(req, "userType")).upper()
    if not uid:
        raise HttpError(400, "userGuid or retailsaleguid is required")
    orders = STATE.get("orders", [])
    if typ in ("ASE", "ASP"):
        own = set(r["RetailerGuid"].lower() for r in STATE.get("retailers", []) if _same(r.get("AseAspGuid"), uid))
        rows = [o for o in orders if _same(o.get("UserGuid"), uid) or (o.get("RetailerGuid") or "").lower() in own]
    elif typ == "DEALER":
        rows = [o for o in orders if _same(o.get("DealerGuid"), uid)]
    elif typ == "RETAILER":
        rows = [o for o in orders if _same(o.get("RetailerGuid"), uid)]
    else:
        raise HttpError(400, "Unknown userType %r" % qparam(req, "userType"))
    return [_order_json(req, o) for o in newest_first(rows)]


@route("POST", "RetailSales")
def post_retail_sale(req):
    b = json_body(req)
    creator = user(qparam(req, "userGuid"))
    if creator is None:
        raise HttpError(400, "Unknown user %r" % qparam(req, "userGuid"))
    retailer = find_one("retailers", RetailerGuid=as_text(b.get("retailerid")))
    if retailer is None:
        raise HttpError(400, "Select Retailer")
    dealer = find_one("dealers", DealerGuid=as_text(b.get("dealerId")))
    if dealer is None:
        raise HttpError(400, "Select Dealer")
    source = int(to_num(b.get("salessourceVal"))) or (100000000 if creator["Type"] == "Retailer" else 100000001)
    if source not in SALES_SOURCES:
        raise HttpError(400, "Invalid salessourceVal %r" % b.get("salessourceVal"))
    guid = new_guid()
    created = now()
    o = {"RetailSaleGuid": guid, "RetailSaleId": next_id(STATE["orders"], "RetailSaleId", "RS"),
         "RetailerGuid": retailer["RetailerGuid"], "DealerGuid": dealer["DealerGuid"],
         "UserGuid": creator["UniqueId"], "UserType": creator["Type"], "Description": as_text(b.get("orderdescription")),
         "DealerComments": "", "SalesSource": source, "CreatedOn": created,
         "SalesDate": sent_date(b.get("salesDate"), SALES_DATE_FORMS, "salesDate") if as_text(b.get("salesDate"))
         else created,
         "OrderApproval": PENDING, "DealerApproval": PENDING, "ReceivalApproval": PENDING}
    o["Status"] = _status_of(o)
    store_attachments_from(guid, b.get("Attachments"))
    STATE["orders"].append(o)
    return reply_msg("Order %s created with id: %s" % (o["RetailSaleId"], guid))


@route("PUT", "RetailSales")
def put_retail_sale(req):
    b = json_body(req)
    o = _order(as_text(b.get("retailsalesguid")))
    _approvals(o)
    waiting = next((s for s in STAGES if o["Status"] == s[3]), None)
    if waiting is not None and as_text(b.get(waiting[1])):
        text = _option_text(waiting[2], b.get(waiting[1]))
        if text is None:
            raise HttpError(400, "Invalid %s %r" % (waiting[1], b.get(waiting[1])))
        o[waiting[0]] = text
    if b.get("orderdescription") is not None:
        o["Description"] = as_text(b.get("orderdescription"))
    if b.get("dealercomments") is not None:
        o["DealerComments"] = as_text(b.get("dealercomments"))
    store_attachments_from(o["RetailSaleGuid"], b.get("Attachments"))
    o["Status"] = _status_of(o)
    return reply_msg("Successfull")


@route("GET", "DealerApprovalStatusforRetailer")
def dealer_approval_statuses(req):
    return [dict(x) for x in _options("DealerApprovalStatusforRetailer")]


@route("GET", "RecievalApprovalStatusRetailer")
def receival_approval_statuses(req):
    return [dict(x) for x in _options("RecievalApprovalStatusRetailer")]


# ---------------------------------------------------------------- RetailSalesLine

def _order_line(guid):
    return find_or_404("order line", "order_lines", RetailSalesLineguid=guid)


@route("GET", "RetailSalesLine")
def get_retail_sale_lines(req):
    o = _order(qparam(req, "retailsaleheaderguid"))
    return [_line_json(l, o) for l in order_lines_of(o["RetailSaleGuid"])]


@route("POST", "RetailSalesLine")
def post_retail_sale_line(req):
    b = json_body(req)
    o = _order(qparam(req, "retailsaleheaderguid") or as_text(b.get("RetailSalesHeaderguid")))
    pid = as_text(b.get("Prod_ProdCatNameId"))
    p = _product(pid, o.get("DealerGuid"))
    if not p:
        raise HttpError(400, "Unknown product %r" % pid)
    line = {"RetailSalesLineguid": new_guid(), "RetailSaleGuid": o["RetailSaleGuid"], "Prod_ProdCatNameId": pid,
            "Categorytype": as_text(b.get("Categorytype")) or p.get("Categorytype"),
            "Quantity": _qty(b.get("Quantity")), "ReceivedQuantity": None,
            "UOMId": as_text(b.get("UOMId")) or p.get("UOMid")}
    STATE["order_lines"].append(line)
    return [_line_json(line, o)]


@route("PUT", "RetailSalesLine")
def put_retail_sale_line(req):
    b = json_body(req)
    line = _order_line(as_text(b.get("RetailSalesLineguid")))
    if as_text(b.get("ReceivedQuantity")):
        line["ReceivedQuantity"] = _qty(b.get("ReceivedQuantity"), "ReceivedQuantity")
    if as_text(b.get("Quantity")):
        line["Quantity"] = _qty(b.get("Quantity"))
    return [_line_json(line, _order(line["RetailSaleGuid"]))]


@route("DELETE", "RetailSalesLine")
def delete_retail_sale_line(req):
    STATE["order_lines"].remove(_order_line(qparam(req, "retailSalesLineguid")))
    return reply_msg("Successfull")


# ---------------------------------------------------------------- products, pickers, attachments

def _completed_lines(**fields):
    for o in find("orders", **fields):
        if o.get("Status") == COMPLETE:
            for line in order_lines_of(o["RetailSaleGuid"]):
                yield line


def _dealer_stock(dealer_guid):
    """[(product, opening, sold)] of a dealer."""
    out = []
    for p in find("products", DealerGuid=dealer_guid):
        sold = sum(to_num(l.get("ReceivedQuantity")) for l in _completed_lines(DealerGuid=dealer_guid)
                   if _same(l.get("Prod_ProdCatNameId"), p["prod_ProdCategoriedIds"]))
        out.append((p, to_num(p.get("inhandQty")), sold))
    return out


def _retailer_stock(retailer_guid):
    """[(product, opening incl. deliveries, sold to end customers)] of a retailer."""
    stock = {}

    def entry(pid):
        return stock.setdefault(pid.lower(), [_product(pid), 0.0, 0.0])
    for inv in find("retailer_inventory", RetailerGuid=retailer_guid):
        e = entry(inv["prod_ProdCategoriedIds"])
        e[1] += to_num(inv.get("Opening"))
        e[2] += to_num(inv.get("Sold"))
    for l in _completed_lines(RetailerGuid=retailer_guid):
        entry(l["Prod_ProdCatNameId"])[1] += to_num(l.get("ReceivedQuantity"))
    for s in STATE.get("end_customer_sales", []):
        if s.get("PartyKind") == "Retailer" and _same(s.get("PartyGuid"), retailer_guid) \
                and _option_text("RetailerApprovalStatusForEndCustomer", s.get("RetailerApprovalVal")) != REJECTED:
            for l in find("end_customer_sale_lines", EndCustomersales=s["EndCustomersalesId"]):
                pid = next((l[k] for k in ("ProductId", "ProductCetagory1Id", "ProductCetagory2Id",
                                           "ProductCetagory3Id") if l.get(k)), None)
                if pid:
                    entry(pid)[2] += to_num(l.get("Quantity"))
    return [tuple(e) for e in stock.values() if e[0]]


def _product_json(p, inhand):
    return {"Name": p.get("Name"), "prod_ProdCategoriedIds": p.get("prod_ProdCategoriedIds"),
            "Categorytype": p.get("Categorytype"), "UOMid": p.get("UOMid"), "UOM": p.get("UOM"),
            "inhandQty": _fmt(inhand)}


def _inventory_json(owner_name, stock):
    return [{"DealerInventID": p["prod_ProdCategoriedIds"], "Dealer": owner_name, "ProductName": p.get("Name"),
             "Opening": _fmt(opening), "Sold": _fmt(sold), "InHand": _fmt(opening - sold)}
            for p, opening, sold in stock]


@route("GET", "Products")
def get_products(req):
    dealer = find_one("dealers", DealerGuid=qparam(req, "dealerid") or "")
    if dealer is None:
        raise HttpError(400, "Select Distributor")
    return [_product_json(p, opening - sold) for p, opening, sold in _dealer_stock(dealer["DealerGuid"])]


@route("GET", "RetailerProducts")
def get_retailer_products(req):
    r = find_one("retailers", RetailerGuid=qparam(req, "retailerid") or "")
    if r is None:
        raise HttpError(400, "Select Retailer")
    return [_product_json(p, opening - sold) for p, opening, sold in _retailer_stock(r["RetailerGuid"])]


@route("GET", "DealerInventPaintsPrime")
def get_dealer_inventory(req):
    d = find_one("dealers", DealerGuid=qparam(req, "userGuid") or "")
    if d is None:
        raise HttpError(404, "No dealer %r" % qparam(req, "userGuid"))
    return _inventory_json(d["DealerName"], _dealer_stock(d["DealerGuid"]))


@route("GET", "RetailerInventPaintsPrime")
def get_retailer_inventory(req):
    r = find_one("retailers", RetailerGuid=qparam(req, "userGuid") or "")
    if r is None:
        raise HttpError(404, "No retailer %r" % qparam(req, "userGuid"))
    return _inventory_json(r["CustomerName"], _retailer_stock(r["RetailerGuid"]))


@route("GET", "GetDealerListForRetailer")
def dealers_of_retailer_user(req):
    r = find_one("retailers", RetailerGuid=qparam(req, "userGuid") or "")
    if r is None:
        raise HttpError(404, "No retailer %r" % qparam(req, "userGuid"))
    dealers = [find_one("dealers", DealerGuid=g) for g in r.get("DealerGuids", [])]
    return [{"dealerid": d["DealerGuid"], "dealername": d["DealerName"]} for d in dealers if d]


@route("GET", "GetAttachments")
def get_attachments(req):
    return _atts(qparam(req, "itemguid") or "")


# ---------------------------------------------------------------- stock returns

def _stock_return(guid):
    return find_or_404("stock return", "stock_returns", Stockreturnguid=guid)


def _stock_json(req, s):
    field = user(s.get("AseAspGuid")) or {}
    return {"Stockreturnguid": s["Stockreturnguid"], "Stockid": s["Stockreturnid"], "Stockreturnid": s["Stockreturnid"],
            "Returndate": s.get("CreatedOn"), "statuscode": s.get("Status"),
            "dealer": _dealer_name(s.get("DealerGuid")), "dealerId": s.get("DealerGuid"),
            "retailer": _retailer_name(s.get("RetailerGuid")), "retailerid": s.get("RetailerGuid"),
            "aseasp": field.get("Name"), "aseaspid": s.get("AseAspGuid"),
            "returnordercomments": s.get("Comments", ""), "Attachments": _atts(s["Stockreturnguid"])}


def _stock_line_json(line, s):
    out = _product_fields(line, s.get("DealerGuid"))
    out.update({"RStockLineguid": line["RStockLineguid"], "RStockHeaderguid": line["Stockreturnguid"],
                "ReturnQuantity": line.get("ReturnQuantity")})
    return out


@route("GET", "StockReturn")
def get_stock_returns(req):
    guid = qparam(req, "stockguid")
    if guid is not None:
        return [_stock_json(req, _stock_return(guid))]
    uid = qparam(req, "aseguid")
    if not uid:
        raise HttpError(400, "aseguid or stockguid is required")
    return [_stock_json(req, s) for s in newest_first(find("stock_returns", AseAspGuid=uid))]


@route("POST", "StockReturn")
def post_stock_return(req):
    b = json_body(req)
    field = user(as_text(b.get("aseaspid")))
    if field is None:
        raise HttpError(400, "Unknown user %r" % b.get("aseaspid"))
    retailer = find_one("retailers", RetailerGuid=as_text(b.get("retailerid")))
    if retailer is None:
        raise HttpError(400, "Select Retailer")
    dealer = find_one("dealers", DealerGuid=as_text(b.get("dealerId")))
    if dealer is None:
        raise HttpError(400, "Select Dealer")
    status = STOCK_STATUSES.get(int(to_num(b.get("statuscode"))) if as_text(b.get("statuscode")) else 100000002)
    if status is None:
        raise HttpError(400, "Invalid statuscode %r" % b.get("statuscode"))
    returns = STATE.setdefault("stock_returns", [])
    s = {"Stockreturnguid": new_guid(), "Stockreturnid": next_id(returns, "Stockreturnid", "SR"),
         "RetailerGuid": retailer["RetailerGuid"], "DealerGuid": dealer["DealerGuid"], "AseAspGuid": field["UniqueId"],
         "Comments": as_text(b.get("returnordercomments")), "Status": status, "CreatedOn": now()}
    store_attachments_from(s["Stockreturnguid"], b.get("Attachments"))
    returns.append(s)
    return reply_msg("Stock return %s created with id: %s" % (s["Stockreturnid"], s["Stockreturnguid"]))


@route("PUT", "StockReturn")
def put_stock_return(req):
    b = json_body(req)
    s = _stock_return(as_text(b.get("Stockreturnguid")))
    if b.get("returnordercomments") is not None:
        s["Comments"] = as_text(b.get("returnordercomments"))
    store_attachments_from(s["Stockreturnguid"], b.get("Attachments"))
    return [_stock_json(req, s)]


@route("GET", "StockReturnlines")
def get_stock_return_lines(req):
    s = _stock_return(qparam(req, "retailsaleheaderguid"))
    return [_stock_line_json(l, s) for l in find("stock_return_lines", Stockreturnguid=s["Stockreturnguid"])]


@route("POST", "StockReturnlines")
def post_stock_return_line(req):
    b = json_body(req)
    s = _stock_return(as_text(b.get("RStockHeaderguid")))
    pid = as_text(b.get("Prod_ProdCatNameId"))
    p = _product(pid, s.get("DealerGuid"))
    if not p:
        raise HttpError(400, "Unknown product %r" % pid)
    line = {"RStockLineguid": new_guid(), "Stockreturnguid": s["Stockreturnguid"], "Prod_ProdCatNameId": pid,
            "Categorytype": as_text(b.get("Categorytype")) or p.get("Categorytype"),
            "ReturnQuantity": _qty(b.get("ReturnQuantity"), "ReturnQuantity"), "ReceivedQuantity": None,
            "UOMId": as_text(b.get("UOMId")) or p.get("UOMid")}
    STATE.setdefault("stock_return_lines", []).append(line)
    return [_stock_line_json(line, s)]


@route("DELETE", "StockReturnlines")
def delete_stock_return_line(req):
    line = find_or_404("stock return line", "stock_return_lines", RStockLineguid=qparam(req, "retailSalesLineguid"))
    STATE["stock_return_lines"].remove(line)
    return reply_msg("Successfull")


# ---------------------------------------------------------------- the dealer's own orders and invoices

def _dealer_order(guid):
    return find_or_404("dealer order", "dealer_orders", DealerOrderGuid=guid)


def _dealer_order_json(d):
    return {"DealerOrderGuid": d["DealerOrderGuid"], "Dealer": _dealer_name(d.get("DealerGuid")),
            "DealerOrderNo": d.get("DealerOrderNo"), "OrderID": d.get("OrderID"),
            "OrderDescription": d.get("OrderDescription"), "Quantity": d.get("Quantity"),
            "StatusReason": d.get("StatusReason"), "Shippingdate": d.get("Shippingdate")}


@route("GET", "Dealer")
def get_dealer_orders(req):
    guid = qparam(req, "dealerorderguid")
    if guid is not None:
        d = _dealer_order(guid)
        out = _dealer_order_json(d)
        # SoDate is "" until a sales order is made: SingleOrderDetailsActivity parses it unchecked.
        out.update({"TotalAmnt": d.get("TotalAmnt"), "SoId": d.get("SoId"), "SoDate": d.get("SoDate") or "",
                    "PDD": d.get("PDD"), "Attachments": _atts(d["DealerOrderGuid"])})
        return [out]
    uid = qparam(req, "userGuid")
    if not uid:
        raise HttpError(400, "userGuid or dealerorderguid is required")
    return [_dealer_order_json(d) for d in newest_first(find("dealer_orders", DealerGuid=uid))]


@route("POST", "Dealer")
def post_dealer_order(req):
    b = json_body(req)
    dealer = find_one("dealers", DealerGuid=as_text(b.get("Dealer")))
    if dealer is None:
        raise HttpError(400, "Unknown dealer %r" % b.get("Dealer"))
    if not as_text(b.get("OrderDescription")):
        raise HttpError(400, "Enter Order Description")
    qty = None
    if as_text(b.get("Quantity")):
        q = to_num(_qty(b.get("Quantity")))
        qty = int(q) if q == int(q) else q
    orders = STATE.setdefault("dealer_orders", [])
    d = {"DealerOrderGuid": new_guid(), "DealerOrderNo": next_id(orders, "DealerOrderNo", "DO"),
         "DealerGuid": dealer["DealerGuid"], "OrderID": as_text(b.get("OrderID")),
         "OrderDescription": as_text(b.get("OrderDescription")), "Quantity": qty, "StatusReason": PENDING,
         "Shippingdate": None, "TotalAmnt": None, "SoId": None, "SoDate": None, "PDD": None, "CreatedOn": now()}
    store_attachments_from(d["DealerOrderGuid"], b.get("Attachments"))
    orders.append(d)
    return reply_msg("Successfull")


def _invoice_total(inv):
    return sum(to_num(l.get("Quantity")) * to_num(_product(l.get("prod_ProdCategoriedIds"), inv.get("DealerGuid")).get("Price"))
               for l in inv.get("Lines", []))


@route("GET", "DealerInvoice")
def get_dealer_invoices(req):
    uid, inv_id = qparam(req, "userGuid"), qparam(req, "invoiceId")
    if not uid and inv_id is None:
        raise HttpError(400, "userGuid is required")
    if inv_id is None:
        return [{"InvoiceId": i["InvoiceId"], "InvoiceDate": i.get("Invoiceddate")}
                for i in newest_first(find("dealer_invoices", DealerGuid=uid), "Invoiceddate")]
    fields = {"InvoiceId": inv_id}
    if uid:
        fields["DealerGuid"] = uid
    inv = find_one("dealer_invoices", **fields)
    if inv is None:
        raise HttpError(404, "No invoice %r" % inv_id)
    out = {k: inv.get(k) for k in ("InvoiceId", "InvoiceNo", "InvoiceNoID", "Invoiceddate", "DispachedDocumentNumber",
                                   "Destination", "Consignee", "BuyerNumber", "TranspoterName",
                                   "SalesPerson")}
    out.update({"CustomerID": inv.get("DealerGuid"), "BuyerName": _dealer_name(inv.get("DealerGuid")),
                "DispachedDate": inv.get("DispachedDate") or inv.get("Invoiceddate"),
                "TotalAmount": _fmt(_invoice_total(inv))})
    return [out]
