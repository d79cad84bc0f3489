#!/usr/bin/env bash
# Android step of the Maven build (maven-antrun calls it in generate-sources, from the project folder).
#   $1 target dir, $2 app package
# Inputs : target/aars/order.txt, target/aars-test/order.txt  (AAR files in class-path order, from
#          dependency:build-classpath), src/main/AndroidManifest.xml, src/main/res, src/main/assets
# Outputs: target/aars/<artifact>-<version>/...      every AAR unzipped (res/ rewritten for aapt v1)
#          target/aar-classes, target/aar-test-classes  the classes of every classes.jar and libs/*.jar
#          target/generated-sources/r/**/R.java     R for the app package and every library package (one id space)
#          target/aapt/resources.ap_                compiled resources + manifest + assets (Robolectric's android_resource_apk)
#          target/aapt/R.txt, target/aapt/AndroidManifest.xml
set -euo pipefail
TARGET=${1:?target dir}
APP_PKG=${2:?app package}
CLASSES=$TARGET/aar-classes
TEST_CLASSES=$TARGET/aar-test-classes
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
for t in "$AAPT" unzip; do
  command -v "$t" >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# --- 1. unzip AARs; their classes go to target/aar-classes (the pom hands that folder to kotlinc, javac and
# surefire; not into target/classes: kotlinc then fails to resolve nested classes such as
# TaskStackBuilder$SupportParentable, whose outer classes in AARs carry no InnerClasses entry for them) -------
# AAR resources are written for aapt2; Debian's aapt (v1) rejects two of its forms, rewritten here:
#   <id name="x"/>                                       -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> (in a declare-styleable: a framework attr may not be redefined)
#                                                        -> <attr name="android:alpha"/>
aapt2_to_aapt1() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]*")}{<attr$1$2}g;
    s{<attr\b([^>]*?\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{<attr$1}g;'
}

# $1 folder holding order.txt, $2 class dir; echoes the unzipped folders in class-path order
unpack() {
  local dir=$1 classes=$2 aar d
  [ -f "$dir/order.txt" ] || return 0
  mkdir -p "$classes"
  for aar in $(tr ':' ' ' < "$dir/order.txt"); do
    d=$dir/$(basename "$aar" .aar)
    if [ ! -f "$d/.unzipped" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      aapt2_to_aapt1 "$d/res"
      touch "$d/.unzipped"
    fi
    if [ ! -f "$classes/.aar-classes/$(basename "$d")" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && { unzip -q -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' || [ $? -eq 11 ]; }
      done
      mkdir -p "$classes/.aar-classes"; touch "$classes/.aar-classes/$(basename "$d")"
    fi
    echo "$d"
  done
}
mapfile -t lib_dirs < <(unpack "$TARGET/aars" "$CLASSES")
unpack "$TARGET/aars-test" "$TEST_CLASSES" >/dev/null

# --- 2. aapt: R.java + resources.ap_ -------------------------------------------------------------------------
OUT=$TARGET/aapt
GEN=$TARGET/generated-sources/r
STAMP=$OUT/.inputs.sha1
# Order of -S: the app first, then the libraries in class-path order (a library before the ones it depends on):
# aapt takes the first definition of a resource (later folders are overlays, --auto-add-overlay adds new names).
res_args=(-S src/main/res)
pkgs=()
for d in "${lib_dirs[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# aapt (v1) rejects a reference @id/x that comes before the @+id/x defining it in a layout (aapt2 accepts it,
# and ConstraintLayout layouts do it often): declare every @+id of the app and of the libraries in a values file.
ids_res=$TARGET/aapt-ids/res
declare_ids() {
  mkdir -p "$ids_res/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for ((i = 1; i < ${#res_args[@]}; i += 2)); do
      [ "${res_args[i]}" = "$ids_res" ] || grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${res_args[i]}" --include='*.xml' || true
    done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$ids_res/values/aapt1_ids.xml"
}
res_args+=(-S "$ids_res")

# aapt takes ~10 s: skip it when no input changed since the last run
sum=$( { echo "${res_args[*]} $extra"; find src/main/res src/main/assets src/main/AndroidManifest.xml \
         -type f -printf '%p %s %T@\n' 2>/dev/null | sort || true; } | sha1sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$sum" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ]; then
  echo "android-prepare: resources up to date"; exit 0
fi

rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/assets" "$GEN"
declare_ids
# assets: libraries first, the app last so that it wins
for d in "${lib_dirs[@]}"; do [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"; done
[ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets/"
cp src/main/AndroidManifest.xml "$OUT/AndroidManifest.xml"

echo "android-prepare: aapt with $(( ${#res_args[@]} / 2 )) res folders; extra packages: $extra"
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -A "$OUT/assets" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
echo "$sum" > "$STAMP"
