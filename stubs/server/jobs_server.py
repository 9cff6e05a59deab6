#!/usr/bin/env python3
"""Stand-in for the jobs backend (the server behind Api.BaseUrl), which can't be had here.

Answers every URL of com.prirovan.common.Api with POST + JSON body and replies
{"status": 1 | 0, "msg": ..., "data": ...}; status 1 is success, otherwise the app shows msg.
By GET it serves the web pages the app opens in WebActivity and the banner images (banner*.png).
State is kept in memory. SMS codes are printed on stdout instead of being sent.
Start: python3 stubs/server/jobs_server.py --port 8080, then run the app with
-Dapi.base=http://127.0.0.1:8080
"""
import argparse
import html
import json
import os
import random
import re
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.Lock()
REQUEST = threading.local()  # .host: the Host header of the request being answered

users = {}          # id -> user (account, profile and resume)
codes = {}          # mobile -> last SMS code issued
positions = {}      # id -> position posted by a recruiter
companies = {}      # id -> company, made from the postings and the certifications
applications = {}   # id -> {uid, advertise_id, status 1..5, create_time}
favourites = set()  # (uid, position id)
friends = set()     # (a, b) and (b, a) for each friendship
views = set()       # (viewer, viewed): who looked at whose profile
posts = {}          # id -> discover post
banners = []

# Position status as ZhiWeiGuanLiActivity sends it: 2 招聘中, 1 未发布. Application status as the
# TouDiJiLuFragment tabs send it: 1 未查看, 2 已查看, 3 发面试, 4 已接受, 5 已完成.
OPEN = 2
GENDER = {"1": "男", "2": "女"}


class Fail(Exception):
    pass


def ok(data=None, msg="成功"):
    return {"status": 1, "msg": msg, "data": data}


def now():
    return time.strftime("%Y-%m-%d %H:%M")


def new_id(table):
    return max(table, default=0) + 1


def to_int(value):
    try:
        return int(value)
    except (TypeError, ValueError):
        return None


def user(b, key="id"):
    u = users.get(to_int(b.get(key)))
    if u is None:
        raise Fail("用户不存在")
    return u


def by_mobile(mobile):
    return next((u for u in users.values() if u["mobile"] == mobile), None)


def use_code(mobile, code):
    if not code or codes.get(mobile) != code:
        raise Fail("验证码错误")
    del codes[mobile]


def position(pid):
    p = positions.get(to_int(pid))
    if p is None:
        raise Fail("职位不存在")
    return p


def pos_out(p):
    return dict(p, pic=companies[p["company_id"]]["logo"])


def newest(rows):
    return sorted(rows, key=lambda r: -r["id"])


def in_place(p, place):
    # the city picker gives "北京", a located city may read "北京市"
    return not place or p["place"].rstrip("市") == place.rstrip("市")


def company(name):
    c = next((c for c in companies.values() if c["company_name"] == name), None)
    if c is None:
        cid = new_id(companies)
        c = companies[cid] = {"id": cid, "company_name": name, "logo": "", "industry": "",
                              "scale_busines": "", "nature": "", "social_benefits": ""}
    return c


def friend_ids(uid):
    return {b for a, b in friends if a == uid}


def person(u):
    return {"friend_id": str(u["id"]), "name": u["name"], "pic": u["pic"],
            "company_name": u["company_name"], "position": u["position"]}


# ---- accounts: /index.php/mobile/login/*

def send(b):
    mobile = b.get("mobile", "")
    if not mobile:
        raise Fail("请输入手机号")
    codes[mobile] = "%06d" % random.randint(0, 999999)
    print("SMS code for %s: %s" % (mobile, codes[mobile]), flush=True)
    return ok(None, "验证码已发送")


def register(b):
    mobile, password = b.get("mobile", ""), b.get("password", "")
    if not mobile or not password:
        raise Fail("请输入手机号和密码")
    if by_mobile(mobile):
        raise Fail("该手机号已注册")
    use_code(mobile, b.get("code"))
    uid = new_id(users)
    users[uid] = dict({k: "" for k in (
        "name", "name_show", "gender", "place", "industry", "function", "beginwork", "position",
        "company_name", "pic", "birth", "work_years", "contact_mobile", "email", "compensation",
        "compensation_status", "position_status", "begin_time", "end_time", "performance")},
        id=uid, mobile=mobile, password=password, credit=0, auth=None)
    return ok({"id": uid}, "注册成功")


def login(b):
    u = by_mobile(b.get("mobile", ""))
    if u is None:
        raise Fail("该手机号未注册")
    if b.get("code"):
        use_code(u["mobile"], b["code"])
    elif b.get("password") != u["password"]:
        raise Fail("密码错误")
    return ok({"id": u["id"], "name": u["name"], "mobile": u["mobile"]}, "登录成功")


def setpassword(b):
    u = by_mobile(b.get("mobile", ""))
    if u is None:
        raise Fail("该手机号未注册")
    if not b.get("password"):
        raise Fail("请输入新密码")
    use_code(u["mobile"], b.get("code"))
    u["password"] = b["password"]
    return ok(None, "密码已重置")


def changepassword(b):
    u = user(b)
    if b.get("password") != u["password"]:
        raise Fail("原密码错误")
    if not b.get("newpassword"):
        raise Fail("请输入新密码")
    u["password"] = b["newpassword"]
    return ok(None, "密码修改成功")


# ---- profile and resume

def center_edit(b):
    u = user(b)
    for k in ("name", "name_show", "gender", "place", "industry", "function", "beginwork", "position"):
        if k in b:
            u[k] = b[k]
    if "company" in b:
        u["company_name"] = b["company"]
    c = next((c for c in companies.values() if c["company_name"] == u["company_name"]), None)
    return ok({"name": u["name"], "name_show": u["name_show"], "gender": u["gender"],
               "place": u["place"], "industry": u["industry"], "function": u["function"],
               "beginwork": u["beginwork"], "position": u["position"], "company": u["company_name"],
               "company_id": str(c["id"]) if c else ""}, "资料已保存")


def personal_show(b):
    u = user(b)
    msg = "成功"
    if b.get("pic"):
        u["pic"] = b["pic"]
        msg = "头像已保存"
    return ok({"id": u["id"], "name": u["name"], "pic": u["pic"],
               "lookme": sum(1 for v in views if v[1] == u["id"]),
               "delivery": sum(1 for a in applications.values() if a["uid"] == u["id"]),
               "credit": u["credit"]}, msg)


def resume_show(b):
    u = user(b)
    return ok({"id": str(u["id"]), "pic": u["pic"], "name": u["name"], "position": u["position"],
               "company_name": u["company_name"], "gender": GENDER.get(u["gender"], u["gender"]),
               "age": u["birth"], "place": u["place"], "work_years": u["work_years"],
               "mobile": u["contact_mobile"] or u["mobile"], "email": u["email"],
               "compensation": u["compensation"], "work_begin_time": u["begin_time"],
               "work_end_time": u["end_time"], "work_performance": u["performance"],
               "status": u["position_status"]})


def editresume(b):
    u = user(b)  # the resume id is the user id (resume/show hands it out)
    for k in ("name", "name_show", "birth", "place", "work_years", "email", "company_name",
              "position", "industry", "function", "compensation", "compensation_status",
              "position_status"):
        if k in b:
            u[k] = b[k]
    if "gender" in b:
        u["gender"] = {v: k for k, v in GENDER.items()}.get(b["gender"], b["gender"])
    if "mobile" in b:
        u["contact_mobile"] = b["mobile"]  # the login mobile stays as registered
    return ok(None, "简历已保存")


def editwork(b):
    u = user(b)
    for k in ("company_name", "position", "begin_time", "end_time", "performance"):
        if k in b:
            u[k] = b[k]
    return ok(None, "工作经历已保存")


# ---- positions and companies

def advertise_insert(b):
    u = user(b)
    if not b.get("company_name") or not b.get("position"):
        raise Fail("请输入公司名称和职位名称")
    c = company(b["company_name"])
    c.update(industry=b.get("industry", ""), scale_busines=b.get("scale_busines", ""),
             social_benefits=b.get("welfare", ""))
    pid = new_id(positions)
    positions[pid] = dict({k: b.get(k, "") for k in (
        "company_name", "scale_busines", "position", "background", "work_years", "industry",
        "function", "place", "compensation", "desc", "welfare", "type", "num")},
        id=pid, uid=u["id"], company_id=c["id"], status=OPEN, visitors=0, create_time=now())
    return ok({"id": pid}, "发布成功")


def advertise_all(b):
    u, status = user(b), b.get("status")
    return ok([pos_out(p) for p in newest(positions.values())
               if p["uid"] == u["id"] and (not status or str(p["status"]) == status)])


def recommend(b):
    return ok([pos_out(p) for p in newest(positions.values())
               if p["status"] == OPEN and in_place(p, b.get("place", ""))])


def corporation(b):
    hiring = {p["company_id"] for p in positions.values()
              if p["status"] == OPEN and in_place(p, b.get("place", ""))}
    return ok([dict(c, id=str(c["id"])) for c in companies.values() if c["id"] in hiring])


def detail(b):
    p = position(b.get("id"))
    p["visitors"] += 1
    c = companies[p["company_id"]]
    return ok(dict(pos_out(p), company_place=p["place"], company_nature=c["nature"],
                   company_pic=c["logo"]))


def company_positions(b):
    cid = to_int(b.get("company_id"))
    return ok([pos_out(p) for p in newest(positions.values())
               if p["company_id"] == cid and p["status"] == OPEN])


def companyauth(b):
    u = user(b)
    if not b.get("company_name"):
        raise Fail("机构名称不能为空")
    u["auth"] = {k: b.get(k, "") for k in ("pic", "company_name", "place", "nature", "name", "tel", "email")}
    c = company(b["company_name"])
    c["nature"] = b.get("nature", "")
    if b.get("pic") and b["pic"] != "null":
        c["logo"] = b["pic"]
    return ok(None, "认证资料已提交")


def switchover(b):
    u = user(b)
    return ok({"need_auth": 0 if u["auth"] else 1}, "已认证" if u["auth"] else "需要认证")


# ---- applications and favourites

def applyjob(b):
    u, p = user(b), position(b.get("advertise_id"))
    if any(a["uid"] == u["id"] and a["advertise_id"] == p["id"] for a in applications.values()):
        raise Fail("已投递过该职位")
    aid = new_id(applications)
    applications[aid] = {"id": aid, "uid": u["id"], "advertise_id": p["id"], "status": 1,
                         "create_time": now()}
    return ok(None, "投递成功")


def evolve(b):
    u, status = user(b), b.get("type")
    return ok([pos_out(positions[a["advertise_id"]]) for a in newest(applications.values())
               if a["uid"] == u["id"] and str(a["status"]) == status])


def delivery_show(b):
    u, status = user(b), b.get("status")
    rows = [dict(a, position=positions[a["advertise_id"]]["position"], name=users[a["uid"]]["name"])
            for a in newest(applications.values())
            if positions[a["advertise_id"]]["uid"] == u["id"] and (not status or str(a["status"]) == status)]
    return ok(rows, "共%d份投递" % len(rows))


def collect_add(b):
    u, p = user(b), position(b.get("advertise_id"))
    favourites.add((u["id"], p["id"]))
    return ok(None, "收藏成功")


def collect_show(b):
    u = user(b)
    return ok([pos_out(p) for p in newest(positions.values()) if (u["id"], p["id"]) in favourites])


# ---- contacts

def interest(b):
    u = user(b)
    mine = friend_ids(u["id"])
    return ok([person(x) for x in users.values() if x["id"] != u["id"] and x["id"] not in mine])


def myfriend(b):
    u = user(b)
    return ok([person(users[f]) for f in sorted(friend_ids(u["id"]))])


def overlapfriend(b):
    u = user(b)
    mine = friend_ids(u["id"])
    second = {g for f in mine for g in friend_ids(f)} - mine - {u["id"]}
    return ok([person(users[f]) for f in sorted(second)])


def friend_show(b):
    u, f = user(b), user(b, "friend_id")
    if f["id"] != u["id"]:
        views.add((u["id"], f["id"]))
    return ok(dict(person(f), place=f["place"], begin_time=f["begin_time"] or f["beginwork"]))


def newfriend(b):
    u, f = user(b), user(b, "friend_id")
    if f["id"] == u["id"]:
        raise Fail("不能添加自己为好友")
    if f["id"] in friend_ids(u["id"]):
        raise Fail("已经是好友")
    friends.update({(u["id"], f["id"]), (f["id"], u["id"])})
    return ok(None, "添加成功")


def friend_search(b):
    u, kw = user(b), b.get("keyword", "")
    return ok([person(x) for x in users.values() if x["id"] != u["id"] and kw and
               any(kw in x[k] for k in ("name", "company_name", "position"))])


# ---- discover, banners, IM token

def find_add(b):
    u = user(b)
    if not b.get("content"):
        raise Fail("内容不能为空")
    pid = new_id(posts)
    posts[pid] = {"id": pid, "uid": u["id"], "content": b["content"], "create_time": now()}
    return ok(None, "发布成功")


def find_show(b):
    return ok([dict(p, name=users[p["uid"]]["name"], company=users[p["uid"]]["company_name"],
                    pic=users[p["uid"]]["pic"]) for p in newest(posts.values())])


def banner_show(b):
    base = "http://" + REQUEST.host
    return ok([dict(x, image=base + x["image"], link=base + x["link"]) for x in banners])


def gettoken(b):
    u = user(b, "userid")
    return ok({"token": "im-token:%d" % u["id"]})


ROUTES = {
    "/index.php/mobile/login/send": send,
    "/index.php/mobile/login/register": register,
    "/index.php/mobile/login/login": login,
    "/index.php/mobile/login/setpassword/setpassword": setpassword,
    "/index.php/mobile/login/changepassword": changepassword,
    "/index.php/mobile/center/edit": center_edit,
    "/index.php/apply/personal/show": personal_show,
    "/index.php/apply/position/recommend": recommend,
    "/index.php/apply/banner/show": banner_show,
    "/index.php/apply/position/corporation": corporation,
    "/index.php/apply/position/detail": detail,
    "/index.php/apply/position/applyjob": applyjob,
    "/index.php/apply/company/positions": company_positions,
    "/index.php/apply/friend/interest": interest,
    "/index.php/apply/friend/myfriend": myfriend,
    "/index.php/apply/friend/overlapfriend": overlapfriend,
    "/index.php/apply/friend/show": friend_show,
    "/index.php/apply/friend/search": friend_search,
    "/index.php/apply/friend/newfriend": newfriend,
    "/index.php/apply/collect/add": collect_add,
    "/index.php/apply/collect/show": collect_show,
    "/index.php/apply/resume/show": resume_show,
    "/index.php/apply/resume/editresume": editresume,
    "/index.php/apply/resume/editwork": editwork,
    "/index.php/apply/find/add": find_add,
    "/index.php/apply/find/show": find_show,
    "/index.php/apply/feedback/evolve": evolve,
    "/index.php/mobile/switchover/index": switchover,
    "/index.php/mobile/advertise/all": advertise_all,
    "/index.php/mobile/authentication/companyauth": companyauth,
    "/index.php/mobile/Advertise/insert": advertise_insert,
    "/index.php/mobile/delivery/show": delivery_show,
    "/index.php/apply/chat/gettoken": gettoken,
}


# ---- web pages (GET): path -> function of the query's id giving (title, body html) or None for 404

def credit_page(i):
    u = users.get(i)
    return u and ("职场信用", "<p>%s</p><p>信用分: %d</p>" % (html.escape(u["name"]), u["credit"]))


def banner_page(i):
    return i and 0 < i <= len(banners) and (banners[i - 1]["title"], "")


PAGES = {
    "/index.php/apply/credit/show": credit_page,
    "/index.php/mobile/about/show": lambda i: ("关于我们", "<p>求职招聘, 连接求职者与招聘者。</p>"),
    "/index.php/mobile/upgrade/show": lambda i: ("升级会员", "<p>会员可发布更多职位。</p>"),
    "/index.php/apply/banner/page": banner_page,
}


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, kind, out, note):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)
        sys.stderr.write("%s %s -> %s\n" % (self.command, urlsplit(self.path).path, note))
        sys.stderr.flush()

    def do_GET(self):
        url = urlsplit(self.path)
        image = re.fullmatch(r"/static/(banner\d+\.png)", url.path)
        found = None
        if image and os.path.isfile(os.path.join(HERE, image.group(1))):
            with open(os.path.join(HERE, image.group(1)), "rb") as f:
                return self.answer(200, "image/png", f.read(), 200)
        if url.path in PAGES:
            with LOCK:
                found = PAGES[url.path](to_int(parse_qs(url.query).get("id", [""])[0]))
        if not found:
            return self.answer(404, "text/plain; charset=utf-8", "没有这个页面".encode("utf-8"), 404)
        page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head>"
                "<body><h1>%s</h1>%s</body></html>" % (found[0], found[0], found[1]))
        self.answer(200, "text/html; charset=utf-8", page.encode("utf-8"), 200)

    def do_POST(self):
        REQUEST.host = self.headers.get("Host") or "%s:%d" % self.server.server_address
        path = urlsplit(self.path).path
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        handler, code = ROUTES.get(path), 200
        try:
            if handler is None:
                code, reply = 404, {"status": 0, "msg": "没有这个接口: " + path, "data": None}
            else:
                body = json.loads(raw) if raw.strip() else {}
                with LOCK:
                    reply = handler(body)
        except Fail as e:
            reply = {"status": 0, "msg": str(e), "data": None}
        except ValueError:
            reply = {"status": 0, "msg": "请求不是JSON", "data": None}
        out = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.answer(code, "application/json; charset=utf-8", out, "%s %s" % (reply["status"], reply["msg"]))

    def log_message(self, fmt, *args):
        pass  # answer logs one line per request


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the jobs backend")
    ap.add_argument("--port", type=int, default=8080)
    ap.add_argument("--host", default="127.0.0.1")
    args = ap.parse_args()
    with open(os.path.join(HERE, "banners.json"), encoding="utf-8") as f:
        banners.extend(json.load(f))
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("jobs stand-in on http://%s:%d" % (args.host, server.server_port), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
