# Stand-in for the app's REST backend (not available): the shared core of the stand-in server.
# It keeps the in-memory state (loaded from seed.json; the seed's attachment files in files/ are copied
# at start into a fresh folder, which also takes the files sent later), the route table,
# request/response handling, the login check and helpers used by the routes_*.py modules.
# A route module registers each path with @route("GET", "Some/Path") (no leading slash, matched
# case-insensitively and exactly; one module owns one method+path) on `def handler(req)`, which returns
# a JSON-able object (200) or raises HttpError(status, message). Handlers run under one global lock.
import base64
import copy
import datetime
import json
import os
import re
import shutil
import tempfile
import threading
import uuid

DATE_FORMAT = "%d-%m-%Y %H:%M:%S"  # Java "dd-MM-yyyy HH:mm:ss", the form the screens read dates in

STATE = {}
LOCK = threading.RLock()
ROUTES = {}
FILES_DIR = None  # made by load_seed (a fresh temp dir per server run)
BASE_URL = "http://127.0.0.1:18089/"
_REQUEST = threading.local()  # the Host header of the request this thread handles


class HttpError(Exception):
    def __init__(self, status, message):
        Exception.__init__(self, message)
        self.status = status
        self.message = message


class Request(object):
    def __init__(self, method, path, query, headers, text):
        self.method = method
        self.path = path
        self.query = query
        self.headers = headers
        self.text = text
        self.body = None


def route(method, path):
    key = (method.upper(), path.strip("/").lower())

    def deco(fn):
        if key in ROUTES:
            raise RuntimeError("route registered twice: %s %s" % key)
        ROUTES[key] = fn
        return fn
    return deco


def new_guid():
    return str(uuid.uuid4())


def fmt_date(dt):
    return dt.strftime(DATE_FORMAT)


def parse_date(s):
    try:
        return datetime.datetime.strptime(s, DATE_FORMAT)
    except (TypeError, ValueError):
        return None


def sent_date(value, forms, what):
    """A date a screen sent, in one of `forms` (strptime patterns), in DATE_FORMAT; a form without a
    time of day gets the current one. HttpError 400 when it is empty or in none of the forms."""
    s = as_text(value)
    if not s:
        raise HttpError(400, "The %s is required" % what)
    for f in forms:
        try:
            d = datetime.datetime.strptime(s, f)
        except ValueError:
            continue
        if "%H" not in f:
            d = datetime.datetime.combine(d.date(), datetime.datetime.now().time().replace(microsecond=0))
        return fmt_date(d)
    raise HttpError(400, "Invalid %s %r" % (what, value))


def qparam(req, name):
    """Query value by name, ignoring the case of the key."""
    for k, v in req.query.items():
        if k.lower() == name.lower():
            return v
    return None


def json_body(req):
    if not isinstance(req.body, dict):
        raise HttpError(400, "A JSON object body is required")
    return req.body


def as_text(v):
    return "" if v is None else str(v).strip()


def reply_msg(text):
    return [{"Responsemsg": text}]


def next_id(records, key, prefix):
    """The next readable number, PREFIX-<n>, after the highest stored in `key` (from 1001)."""
    n = 1000
    for r in records:
        tail = str(r.get(key, "")).rsplit("-", 1)[-1]
        if tail.isdigit():
            n = max(n, int(tail))
    return "%s-%d" % (prefix, n + 1)


def newest_first(records, key="CreatedOn"):
    """Newest first by the date in `key`; of records stamped in the same second, the later stored comes first."""
    return sorted(reversed(list(records)), key=lambda r: parse_date(r.get(key)) or datetime.datetime.min,
                  reverse=True)


def now():
    return fmt_date(datetime.datetime.now())


def today():
    return datetime.date.today()


def days_ago(n):
    return fmt_date(datetime.datetime.now() - datetime.timedelta(days=float(n)))


def days_since(date_str):
    """Whole days from date_str to now, or None when the string does not parse."""
    d = parse_date(date_str)
    if d is None:
        return None
    return (datetime.datetime.now() - d).days


def is_this_month(date_str):
    d = parse_date(date_str)
    t = datetime.datetime.now()
    return d is not None and d.year == t.year and d.month == t.month


def _match(rec, fields):
    for k, v in fields.items():
        rv = rec.get(k)
        if isinstance(v, str) and isinstance(rv, str):
            if rv.lower() != v.lower():
                return False
        elif rv != v:
            return False
    return True


def find(collection_name, **fields):
    """Records of STATE[collection_name] whose fields equal the given ones (strings compared
    case-insensitively)."""
    return [r for r in STATE.get(collection_name, []) if _match(r, fields)]


def find_one(collection_name, **fields):
    for r in STATE.get(collection_name, []):
        if _match(r, fields):
            return r
    return None


def find_or_404(what, collection_name, **field):
    """The record whose one given field has the given value; HttpError 404 "No <what> <value>" when
    the value is empty or no record has it."""
    (value,) = field.values()
    rec = find_one(collection_name, **field) if value else None
    if rec is None:
        raise HttpError(404, "No %s %r" % (what, value))
    return rec


def to_num(v):
    try:
        return float(v)
    except (TypeError, ValueError):
        return 0.0


def order_lines_of(order_guid):
    return find("order_lines", RetailSaleGuid=order_guid)


def order_qty_amount(order):
    """(total quantity, total amount) of an order from its lines and the products' prices."""
    qty = amount = 0.0
    for line in order_lines_of(order.get("RetailSaleGuid")):
        q = to_num(line.get("Quantity"))
        p = find_one("products", prod_ProdCategoriedIds=line.get("Prod_ProdCatNameId")) or {}
        qty += q
        amount += q * to_num(p.get("Price"))
    return qty, amount


def user(uid):
    if not uid:
        return None
    return find_one("users", UniqueId=uid)


def full_url(path):
    """The URL of a stored file on the host:port the current request came in on, so the app reaches it
    the way it reached this server."""
    host = getattr(_REQUEST, "host", None)
    return ("http://%s/" % host if host else BASE_URL) + path.lstrip("/")


def store_attachment(owner_guid, base64_data, file_name, file_type="image/jpeg", by=""):
    data = base64_data or ""
    if "," in data[:100] and data.startswith("data:"):
        data = data.split(",", 1)[1]
    data = re.sub(r"\s+", "", data)  # Android's Base64.DEFAULT breaks lines
    try:
        raw = base64.b64decode(data + "=" * (-len(data) % 4))
    except Exception:
        raise HttpError(400, "Invalid base64 data")
    safe = re.sub(r"[^A-Za-z0-9._-]", "_", file_name or "file") or "file"
    stored = new_guid()[:8] + "_" + safe
    with open(os.path.join(FILES_DIR, stored), "wb") as f:
        f.write(raw)
    rec = {"AttachmentGuid": new_guid(), "OwnerGuid": owner_guid, "FileName": file_name or safe,
           "FileType": file_type or "image/jpeg", "By": by or "", "Url": "files/" + stored,
           "CreatedOn": now()}
    STATE.setdefault("attachments", []).append(rec)
    return rec


def attachments_of(owner_guid):
    return find("attachments", OwnerGuid=owner_guid)


def attachment_json(rec):
    """One attachment as the app's Attachment models read it (filepath is a full URL)."""
    return {"attachmentby": rec.get("By", ""), "orderattachment": "", "orderfiletype": rec.get("FileType"),
            "orderfilename": rec.get("FileName"), "filepath": full_url(rec["Url"])}


def store_attachments_from(owner_guid, items):
    """Stores each {"orderattachment": base64, "orderfilename", "orderfiletype", "attachmentby"} of a
    sent "Attachments" array (anything else, e.g. "", stores nothing). Returns the new records."""
    out = []
    if isinstance(items, list):
        for a in items:
            if isinstance(a, dict) and a.get("orderattachment"):
                out.append(store_attachment(owner_guid, a["orderattachment"], a.get("orderfilename"),
                                            a.get("orderfiletype"), a.get("attachmentby")))
    return out


def _resolve_days_ago(obj):
    if isinstance(obj, dict):
        if "daysAgo" in obj:
            n = obj.pop("daysAgo")
            field = obj.pop("daysAgoField", "CreatedOn")
            obj[field] = days_ago(n)
        for v in obj.values():
            _resolve_days_ago(v)
    elif isinstance(obj, list):
        for v in obj:
            _resolve_days_ago(v)


def load_seed(path):
    with open(path, encoding="utf-8") as f:
        seed = json.load(f)
    data = copy.deepcopy(seed)
    _resolve_days_ago(data)
    global FILES_DIR
    if FILES_DIR is None:
        FILES_DIR = tempfile.mkdtemp(prefix="backend_files_")
    seed_files = os.path.join(os.path.dirname(os.path.abspath(path)), "files")  # seeded attachments' files
    if os.path.isdir(seed_files):
        for name in os.listdir(seed_files):
            shutil.copy(os.path.join(seed_files, name), FILES_DIR)
    STATE.clear()
    STATE.update(data)
    for k in ("orders", "order_lines", "attachments"):
        STATE.setdefault(k, [])


def check_login(encryptedkey):
    """The app sends Base64("user:password:type"); user is the user name or the e-mail."""
    key = re.sub(r"\s+", "", encryptedkey or "")
    try:
        text = base64.b64decode(key + "=" * (-len(key) % 4)).decode("utf-8")
    except Exception:
        return [{"Authentication": False, "Authenticationresponse": "Invalid login key"}]
    parts = text.split(":")
    if len(parts) < 3:
        return [{"Authentication": False, "Authenticationresponse": "Invalid login key"}]
    name, typ = parts[0], parts[-1]
    password = ":".join(parts[1:-1])
    for u in STATE.get("users", []):
        if name.strip().lower() in (u.get("UserName", "").lower(), u.get("Email", "").lower()) \
                and u.get("Password") == password:
            if u.get("Type", "").lower() != typ.strip().lower():
                return [{"Authentication": False, "Authenticationresponse": "User is not of type " + typ}]
            return [{"Authentication": True, "UniqueId": u["UniqueId"], "Name": u.get("Name"),
                     "Email": u.get("Email")}]
    return [{"Authentication": False, "Authenticationresponse": "Invalid username or password"}]


@route("GET", "Login")
def _login(req):
    return check_login(req.query.get("encryptedkey"))


def dispatch(method, path, query, headers, text):
    """Returns (status, content_type, bytes)."""
    p = path.strip("/")
    if method == "GET" and p.lower().startswith("files/"):
        name = os.path.basename(p[6:])
        fp = os.path.join(FILES_DIR or "", name)
        if name and FILES_DIR and os.path.isfile(fp):
            with open(fp, "rb") as f:
                raw = f.read()
            ctype = "image/jpeg"
            low = name.lower()
            if low.endswith(".png"):
                ctype = "image/png"
            elif low.endswith(".pdf"):
                ctype = "application/pdf"
            elif not low.endswith((".jpg", ".jpeg")):
                ctype = "application/octet-stream"
            return 200, ctype, raw
        return _json(404, {"Message": "No file " + name})
    fn = ROUTES.get((method, p.lower()))
    if fn is None:
        return _json(404, {"Message": "No HTTP resource was found that matches %s /%s" % (method, p)})
    req = Request(method, p, query, headers, text)
    _REQUEST.host = headers.get("Host")
    ctype = headers.get("Content-Type", "") or ""
    if text and ("json" in ctype.lower() or text.lstrip()[:1] in ("{", "[")):
        try:
            req.body = json.loads(text)
        except ValueError:
            if "json" in ctype.lower():
                return _json(400, {"Message": "Malformed JSON body"})
    try:
        with LOCK:
            result = fn(req)
    except HttpError as e:
        return _json(e.status, {"Message": e.message})
    return _json(200, result)


def _json(status, obj):
    return status, "application/json; charset=utf-8", json.dumps(obj).encode("utf-8")
